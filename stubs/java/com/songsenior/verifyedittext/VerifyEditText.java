// Stand-in for VerifyEditText (not the real library): a digits-only code box of 6 characters that
// calls its input-complete listeners once all of them are entered.
package com.songsenior.verifyedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class VerifyEditText extends EditText {

    public interface InputCompleteListener {
        void complete(String content);
    }

    private static final int COUNT = 6;

    private final List<InputCompleteListener> mListeners = new ArrayList<>();

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == COUNT) {
                    for (InputCompleteListener listener : new ArrayList<>(mListeners)) {
                        listener.complete(s.toString());
                    }
                }
            }
        });
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        mListeners.add(listener);
    }

    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }
}

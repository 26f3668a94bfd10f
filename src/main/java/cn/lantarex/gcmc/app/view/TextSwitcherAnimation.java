/*
 * Rotates a TextSwitcher through a list of texts. create() sets slide-up animations and shows the
 * first text, and with two or more texts posts a runnable on the switcher that moves to the next
 * text every 3 seconds and reposts itself. An empty or null list leaves the switcher untouched.
 */
package cn.lantarex.gcmc.app.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import java.util.List;

/**
 * TextSwitcher 每 3 秒向上滚动切换到下一条文字
 */
public class TextSwitcherAnimation {

    private static final int DELAY = 3000;
    private final TextSwitcher textSwitcher;
    private final List<String> texts;
    private int index = 0;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps back to the first text after the last; e.g. with 3 texts the index
            // goes 1, 2, 0.
            index = (index + 1) % texts.size();
            textSwitcher.setText(texts.get(index));
            textSwitcher.postDelayed(this, DELAY);
        }
    };

    public TextSwitcherAnimation(TextSwitcher textSwitcher, List<String> texts) {
        this.textSwitcher = textSwitcher;
        this.texts = texts;
    }

    public void create() {
        if (texts == null || texts.isEmpty()) {
            return;
        }
        textSwitcher.setInAnimation(slide(1f, 0f));
        textSwitcher.setOutAnimation(slide(0f, -1f));
        textSwitcher.setCurrentText(texts.get(0));
        // Removing any pending callback first means calling create() again does not start a second
        // chain.
        textSwitcher.removeCallbacks(next);
        if (texts.size() > 1) {
            textSwitcher.postDelayed(next, DELAY);
        }
    }

    /**
     * Offsets are fractions of the view's own height, so incoming text slides from one height
     * below to rest and outgoing text from rest to one height above, each over 300 ms.
     */
    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }
}

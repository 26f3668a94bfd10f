/*
 * MutableLiveData that wraps each observer so a value is delivered only while a pending flag,
 * raised by setValue, is still set.
 */
package cn.lantarex.gcmc.app.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只把每次 setValue 的新值发送一次，重新订阅（如页面重建）时不会收到旧值
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet clears the flag for the first observer to run, so with several
            // observers only one receives each value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Set before super.setValue so the wrappers it dispatches see the flag; postValue also
        // ends up here, on the main thread.
        mPending.set(true);
        super.setValue(t);
    }
}

package app.databinding;

import android.animation.ValueAnimator;

import com.beldatra.gospel.SplashActivity;

import app.binding.LoadingBaseBinding;

/**
 * Update listener of the splash loading animator (0 to 3, repeating): writes the loading text
 * followed by as many dots as the whole part of the animated value.
 */
public final class LoadingDotsListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashActivity activity;
    public final String loadingText;

    public LoadingDotsListener(SplashActivity activity, String loadingText) {
        this.activity = activity;
        this.loadingText = loadingText;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int dots = (int) ((Float) animation.getAnimatedValue()).floatValue();
        StringBuilder text = new StringBuilder(this.loadingText);
        for (int i = 0; i < dots; i++) {
            text.append('.');
        }
        ((LoadingBaseBinding) this.activity.binding).loadingText.setText(text.toString());
    }
}

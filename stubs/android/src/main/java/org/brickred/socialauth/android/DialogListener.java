package org.brickred.socialauth.android;

import android.os.Bundle;

/**
 * Stand-in for SocialAuth's authorization listener (not the real library).
 */
public interface DialogListener {
    void onComplete(Bundle values);

    void onError(SocialAuthError error);

    void onCancel();

    void onBack();
}

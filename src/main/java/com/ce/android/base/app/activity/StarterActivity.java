/*
 * Picks the launch path: a stored "automatic_sign_in" of true in "myPreference" goes straight to
 * MainActivity, otherwise GuestOrSignUpFragment fills the screen. As its fragments' listener, it
 * moves on to MainActivity for the guest and sign-in links and ignores the other link types.
 */
package com.ce.android.base.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ce.android.base.app.fragment.BaseFragment;
import com.ce.android.base.app.fragment.GuestOrSignUpFragment;

/**
 * The launcher: offers signing in, or goes straight on when the user signs in automatically.
 */
public class StarterActivity extends Activity implements BaseFragment.BaseFragmentStatusListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSharedPreferences("myPreference", Context.MODE_PRIVATE).getBoolean("automatic_sign_in", false)) {
            goToMainActivity();
        } else if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, GuestOrSignUpFragment.newInstance(), GuestOrSignUpFragment.GUEST_OR_SIGN_UP_FRG_TAG)
                    .commit();
        }
    }

    @Override
    public void requestLoadFragment(BaseFragment.LinkType linkType) {
        if (linkType == BaseFragment.LinkType.GUEST || linkType == BaseFragment.LinkType.SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE) {
            goToMainActivity();
        }
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the launcher off the back stack.
        finish();
    }
}

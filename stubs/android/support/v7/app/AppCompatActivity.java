// Stand-in for the support library's AppCompatActivity, the base class of Splash, Title and
// SplashActivity. A plain Activity, nothing added.
package android.support.v7.app;

import android.app.Activity;

/**
 * No AppCompat theme check, unlike the real class, which throws without one.
 */
public class AppCompatActivity extends Activity {
}

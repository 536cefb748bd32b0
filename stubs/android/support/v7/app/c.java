// Stand-in for the support library's activity, the base class of Splash and Title; no registry
// reachable here serves this name. A plain Activity, nothing added.
package android.support.v7.app;

import android.app.Activity;

public class c extends Activity {
}

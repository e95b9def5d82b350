/*
 * Stand-in for the game's own main activity, which the host app holds and Constants.MAIN_ACTIVITY
 * names: a plain empty Activity.
 */
package org.garlebex.player;

import android.app.Activity;

public class PlayerMainActivity extends Activity {
}

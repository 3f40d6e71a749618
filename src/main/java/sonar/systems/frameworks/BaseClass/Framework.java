package sonar.systems.frameworks.BaseClass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base class of the frameworks that AppActivity runs: it hands each one the activity, then its
 * lifecycle calls.
 */
public abstract class Framework {

	public abstract void SetActivity(Activity activity);
	public abstract void onCreate(Bundle savedInstanceState);
	public abstract void onStart();
	public abstract void onResume();
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
	public abstract void onPause();
	public abstract void onStop();
	public abstract void onDestroy();
}

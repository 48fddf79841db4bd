/*
 * Drives NetworkChecker through a fake connectivity manager. Two networks with internet
 * capability, one cellular and one Wi-Fi, are given to the Robolectric shadow. The checker is then
 * started so it registers a network callback, and the test calls that callback by hand with
 * availability and loss events, checking isConnected and isWifiTransport after each step.
 */
package lorveno;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The connectivity the ad requests are sent on, as the network callback reports it (API 28+). */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckerTest {

	/**
	 * Capabilities that report internet over only the one transport given, so each network can be
	 * told apart by its transport.
	 */
	private static NetworkCapabilities internet(int transport) {
		NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		shadowOf(capabilities).addTransportType(transport);
		return capabilities;
	}

	@Test
	public void losingWifiWhileCellularStaysUpKeepsItOnline() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
		// Robolectric's default active network, which the test labels as cellular.
		Network cellular = manager.getActiveNetwork();
		Network wifi = ShadowNetwork.newInstance(1);
		shadowOf(manager).setNetworkCapabilities(cellular, internet(NetworkCapabilities.TRANSPORT_CELLULAR));
		shadowOf(manager).setNetworkCapabilities(wifi, internet(NetworkCapabilities.TRANSPORT_WIFI));
		NetworkChecker checker = NetworkChecker.getInstance();
		checker.start(context);
		// The callback exists only once start has run, and the first registered callback is taken
		// to be the checker's.
		ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
		callback.onAvailable(cellular);
		callback.onAvailable(wifi);
		assertTrue(checker.isWifiTransport());

		// Wi-Fi drops; cellular, which stays up, is the active network.
		callback.onLosing(wifi, 30000);
		// onLosing is only a warning, so the checker must still report a connection here.
		assertTrue(checker.isConnected());
		callback.onLost(wifi);
		assertTrue(checker.isConnected());
		assertFalse(checker.isWifiTransport());

		// Once the last network is lost, it is offline.
		shadowOf(manager).setActiveNetworkInfo(null);
		callback.onLost(cellular);
		assertFalse(checker.isConnected());
	}
}

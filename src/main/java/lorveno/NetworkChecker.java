/*
 * Tracks internet connectivity through one shared instance. On API 28 and above, start registers a
 * callback limited to internet-capable networks, and that callback keeps the latest
 * NetworkCapabilities in a field that isConnected and isWifiTransport read. Below 28, those
 * methods query the active NetworkInfo each time, and startListening registers a
 * connectivity-change broadcast receiver. start must run first so the manager is set; until then
 * every query reports no network. stop removes the receiver and clears the listener, but the
 * callback stays registered until the next start.
 */
package lorveno;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import util.Logger;

public class NetworkChecker {
    /**
     * Null until start runs; the private lookups return null for a null manager, and their callers
     * read that as disconnected.
     */
    ConnectivityManager connectivityManager;
    private ConnectionListener listener;
    private ConnectivityManager.NetworkCallback networkCallback;
    private BroadcastReceiver receiver;
    /**
     * Created eagerly when the class loads; every caller shares this instance and its listener.
     */
    private static NetworkChecker instance = new NetworkChecker();
    /**
     * Latest capabilities seen by the API 28+ callback. Null means not connected; start and
     * onUnavailable reset it.
     */
    private NetworkCapabilities capabilities = null;

    public interface ConnectionListener {
        void onConnectionChanged();
    }

    public static NetworkChecker getInstance() {
        return instance;
    }

    private NetworkChecker() {
    }

    private NetworkInfo getActiveNetworkInfo() {
        if (this.connectivityManager == null) {
            return null;
        }
        return this.connectivityManager.getActiveNetworkInfo();
    }

    /**
     * A network that is still connecting counts as connected.
     */
    private boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    private boolean isOnWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * networkCallback is assigned only on API 28+, so the version check matches that; clearing the
     * field makes a repeat call do nothing.
     */
    private void unregisterCallback() {
        if (this.networkCallback == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
            this.networkCallback = null;
        }
    }

    private NetworkCapabilities getNetworkCapabilities(Network network) {
        if (this.connectivityManager == null) {
            return null;
        }
        return this.connectivityManager.getNetworkCapabilities(network);
    }

    /**
     * Any earlier callback is unregistered first, so repeated starts never leave two registered.
     * The cache is cleared, so isConnected reports false until onAvailable or a capabilities
     * change arrives. Below API 28, only the manager is stored.
     */
    public void start(Context context) {
        unregisterCallback();
        this.capabilities = null;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // The callback only fires for networks that provide internet.
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            NetworkRequest request = builder.build();
            this.networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Capabilities for the new network are fetched before the listener runs, so a
                    // listener that calls isConnected sees the fresh value.
                    NetworkChecker.this.capabilities = NetworkChecker.this.getNetworkCapabilities(network);
                    if (NetworkChecker.this.listener != null) {
                        NetworkChecker.this.listener.onConnectionChanged();
                    }
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    // The supplied capabilities are stored directly, without another lookup.
                    NetworkChecker.this.capabilities = networkCapabilities;
                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties);
                    NetworkChecker.this.capabilities = NetworkChecker.this.getNetworkCapabilities(network);
                }

                // When a network is losing or lost, the cache follows the active network, so
                // another network that stays up (e.g. cellular when Wi-Fi drops) keeps it online.
                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                    NetworkChecker.this.capabilities = NetworkChecker.this.getNetworkCapabilities(NetworkChecker.this.connectivityManager.getActiveNetwork());
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    NetworkChecker.this.capabilities = NetworkChecker.this.getNetworkCapabilities(NetworkChecker.this.connectivityManager.getActiveNetwork());
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    // Clears the cache, so isConnected and isWifiTransport return false.
                    NetworkChecker.this.capabilities = null;
                }
            };
            this.connectivityManager.registerNetworkCallback(request, this.networkCallback);
        }
    }

    /**
     * Only sets the listener on API 28 and above, where start registers the callback; below 28 a
     * second call unregisters the earlier receiver, through stop, before registering a new one.
     */
    public void startListening(Context context, ConnectionListener listener) {
        stop(context);
        // The listener is stored on every API level, but on 28 and above only the callback
        // registered by start notifies it, so start must have run for notifications to arrive.
        this.listener = listener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            this.receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Notifies only while connected, so broadcasts for a lost connection reach no
                    // listener.
                    if (NetworkChecker.this.isConnected() && NetworkChecker.this.listener != null) {
                        NetworkChecker.this.listener.onConnectionChanged();
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Registered on the given context, so stop should be passed the same context to
            // unregister it.
            context.registerReceiver(this.receiver, filter);
        }
    }

    /**
     * An already unregistered receiver raises IllegalArgumentException, which is logged and
     * ignored, and the finally block clears the field either way. The listener is cleared on every
     * API level.
     */
    public void stop(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                if (this.receiver != null) {
                    context.unregisterReceiver(this.receiver);
                }
            } catch (IllegalArgumentException e) {
                Logger.debug("NetworkChecker receiver is already unregistered");
            } finally {
                this.receiver = null;
            }
        }
        this.listener = null;
    }

    /**
     * API 28+ reads the cached capabilities, which stay null until start's callback fills them;
     * older versions query the active network on each call.
     */
    public boolean isConnected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return this.capabilities != null && this.capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return isNetworkConnected();
    }

    public boolean hasListener() {
        return this.listener != null;
    }

    public boolean hasConnectivityManager() {
        return this.connectivityManager != null;
    }

    /**
     * On API 28+ this reflects the network last cached by the callback; below that it checks the
     * active network's type.
     */
    boolean isWifiTransport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return this.capabilities != null && this.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }
        return isOnWifi();
    }
}

/*
 * Stand-in for the hidden pre-3.0 android.bluetooth.BluetoothHeadset (Android 2.x) and its
 * ServiceListener: the headset proxy the app uses below API 11. The name BluetoothHeadset is taken by
 * the public proxy class in the API jar, so this one is named apart. It reports the service as bound
 * on the main thread, keeps each device's headset state here and sends the hidden STATE_CHANGED
 * broadcast on every change, as the Bluetooth service did.
 */
package android.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LegacyBluetoothHeadset {

    public static final String ACTION_STATE_CHANGED = "android.bluetooth.headset.action.STATE_CHANGED";
    public static final String EXTRA_STATE = "android.bluetooth.headset.extra.STATE";
    public static final String EXTRA_PREVIOUS_STATE = "android.bluetooth.headset.extra.PREVIOUS_STATE";

    public interface ServiceListener {
        void onServiceConnected();

        void onServiceDisconnected();
    }

    /** device address -> headset state, shared by every proxy like the one service behind them */
    private static final Map<String, Integer> states = new HashMap<String, Integer>();

    private final Context context;
    private ServiceListener listener;

    public LegacyBluetoothHeadset(Context context, ServiceListener listener) {
        this.context = context;
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ServiceListener bound = LegacyBluetoothHeadset.this.listener;
                if (bound != null) {
                    bound.onServiceConnected();
                }
            }
        });
    }

    /** Unbinds from the service: the listener hears nothing more. */
    public synchronized void close() {
        listener = null;
    }

    public int getState(BluetoothDevice device) {
        synchronized (states) {
            Integer state = states.get(device.getAddress());
            return state != null ? state : BluetoothProfile.STATE_DISCONNECTED;
        }
    }

    public boolean isConnected(BluetoothDevice device) {
        return getState(device) == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean connectHeadset(BluetoothDevice device) {
        setState(device, BluetoothProfile.STATE_CONNECTED);
        return true;
    }

    public boolean disconnectHeadset(BluetoothDevice device) {
        setState(device, BluetoothProfile.STATE_DISCONNECTED);
        return true;
    }

    private void setState(BluetoothDevice device, int state) {
        int previous = getState(device);
        synchronized (states) {
            states.put(device.getAddress(), state);
        }
        if (previous != state) {
            Intent intent = new Intent(ACTION_STATE_CHANGED);
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
            intent.putExtra(EXTRA_STATE, state);
            intent.putExtra(EXTRA_PREVIOUS_STATE, previous);
            context.sendBroadcast(intent);
        }
    }
}

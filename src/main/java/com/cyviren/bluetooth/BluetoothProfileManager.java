/*
 * Tracks bonded Bluetooth devices and one headset and one A2DP profile wrapper. The constructor
 * loads the bonded list and builds the wrappers, choosing the wrapper class by platform level.
 * start attaches the profile listeners and registers aclReceiver for ACL connect, ACL disconnect
 * and adapter state broadcasts. The device list is shared by the lookups, adapter state handling
 * and subclasses, and the protected hooks are empty here. stop closes both wrappers, drops the
 * list and unregisters the receiver.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.cyviren.utils.VLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/* Manages the profile connections for Bluetooth devices */
public class BluetoothProfileManager {
	
	public BluetoothProfileManager(Context context) {
	    this.context = context;
	    devices = loadBondedDevices();
        // Below Honeycomb each profile uses SinkProfileWrapper; from Honeycomb on,
        // BluetoothProfileWrapper.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            headsetProfile = new SinkProfileWrapper(context, BluetoothProfile.HEADSET);
        } else {
            headsetProfile = new BluetoothProfileWrapper(context, BluetoothProfile.HEADSET);
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            a2dpProfile = new SinkProfileWrapper(context, BluetoothProfile.A2DP);
        } else {
            a2dpProfile = new BluetoothProfileWrapper(context, BluetoothProfile.A2DP);
        }
	}
	
	public void start() {
		headsetProfile.setListener(headsetListener);
		a2dpProfile.setListener(a2dpListener);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		
		// The receiver stays registered until stop, which unregisters it without checking.
		context.registerReceiver(aclReceiver, filter);
	}
	
    public void stop() {
        headsetProfile.close();
        a2dpProfile.close();
        
        if(devices != null) {
            devices.clear();
            // A null list makes findConnectedDevice reload it on next use, while findDeviceByName
            // returns null until then.
            devices = null;
        }
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so stop needs a prior start.
        context.unregisterReceiver(aclReceiver);
        
        //unregister the broadcast receiver
        if(receiverRegistration != null) {
            receiverRegistration.unregister();
            receiverRegistration = null;
        }
     }
	
	public List<BluetoothDevice> loadBondedDevices() {
	    List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
	    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	    if (adapter != null) {
	        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
	        if (bonded != null) {
	            for (BluetoothDevice device : bonded) {
	                // Priority devices are inserted at index 0, so the last one met comes first;
	                // others are appended only if acceptsDevice allows them. The bonded set's
	                // iteration order decides the order within each kind.
	                if(BluetoothVtcpRemoteDevice.isPriorityDevice(device))
	                    devices.add(0, device);	                
	                else if (acceptsDevice(device)) 
	                    devices.add(device);
	            }
	        }
	    }
	    return devices;
	}
    
    protected void addDevice(BluetoothDevice device) {
        // Skips devices already listed; the list must not be null, so this fails after stop.
        if (!devices.contains(device)) {
            devices.add(device);
        }
    }
	
	protected Context context = null;
	
	protected ProfileWrapper headsetProfile = null;
	protected ProfileWrapper a2dpProfile = null;
	
	protected List<BluetoothDevice> devices = null;
	protected ServiceStateListener connectionListener = null;
	protected BroadcastRegistration receiverRegistration = null;

	private BroadcastReceiver aclReceiver = new AclStateReceiver(this);

    protected void onAdapterStateChanged(int state) {
        if(state == BluetoothAdapter.STATE_OFF) {
            VLog.debug("BluetoothProfileManager", "Bluetooth is off");          
            // Off and turning-off both empty the list but keep it, so lookups find nothing until
            // STATE_ON reloads it.
            devices.clear();        
        }
        else if(state == BluetoothAdapter.STATE_TURNING_OFF) {
        //Clear all the devices when Bluetooth is off or is going to off
            VLog.debug("BluetoothProfileManager", "Bluetooth is truning off");
            devices.clear();
        }
        else if(state == BluetoothAdapter.STATE_ON) {
            VLog.debug("BluetoothProfileManager", "Bluetooth is on");
            // reload devices
            devices = loadBondedDevices();
            headsetProfile.setListener(headsetListener);
            a2dpProfile.setListener(a2dpListener);
        }
    }
    
    public BluetoothDevice findConnectedDevice() {
        // Reloads lazily when stop has left the list null.
        if(devices == null) {
            
            devices = loadBondedDevices();
        }
        
        if (devices != null)
        {            
            Iterator<BluetoothDevice> deviceIterator = devices.iterator();
            while (deviceIterator.hasNext())
            {
                BluetoothDevice device = deviceIterator.next();
                // Only the headset profile is consulted; the first connected device wins, so
                // priority devices at the front are checked first.
                if (headsetProfile.isConnected(device))
                    return device;
            }
        }

        return null;
    }
    
    /**
     * Empty here; HeadsetProfileListener calls this hook and the device hooks, and subclasses may
     * override them.
     */
    protected void onHeadsetServiceConnected() {
        
    }

    protected void onSecondaryServiceConnected() {
        
    }
    
    protected void onDeviceConnected(BluetoothDevice device) {
        
    }

    protected void onDeviceDisconnected(BluetoothDevice device) {
        
    }


    protected void onDeviceAclConnected(BluetoothDevice device) {
        
    }

    protected void onDeviceAclDisconnected(BluetoothDevice device) {
        
    }
    
    protected boolean acceptsDevice(BluetoothDevice device) {
        // Accepts every bonded device by default; an override filters what loadBondedDevices
        // appends.
        return true;
    }
    
    /**
     * Try to find the matched device.
     * 
     * @param name    Bluetooth device name
     * @return        Found Bluetooth device object
     */
    public BluetoothDevice findDeviceByName(String name) {
        
        // 确定是否对应蓝牙设备的列表
        if (devices != null)
        {
            // 遍历蓝牙设备列表中的所有设备
            Iterator<BluetoothDevice> deviceIterator = devices.iterator();
            while (deviceIterator.hasNext())
            {
                // 检测是否链接到指定的设备
                BluetoothDevice device = deviceIterator.next();
                // The name comparison ignores case and skips devices whose name is null.
                if (matchesName(device, name))                
                    return device;                
            }
        }
        
        return null;
    }
    
    protected boolean matchesName(BluetoothDevice device, String name) {
        return device != null && device.getName() != null 
                && device.getName().equalsIgnoreCase(name);
    }
    
    /**
     * 利用profile type 获取 ProfileWrapper
     * @param type Constant values refer to {@link BluetoothProfile}
     * @return the matching ProfileWrapper, or null
     */
    public ProfileWrapper getProfile(int type) {
        
        ProfileWrapper result = null;
        
        // Any type other than HEADSET or A2DP returns null.
        switch (type) {
        case BluetoothProfile.HEADSET:
            result = headsetProfile;
            break;
        case BluetoothProfile.A2DP:
            result = a2dpProfile;
            break;
        }
        
        return result;
    }
	
	/**
	 * Field initialisers run before the constructor body, so start and onAdapterStateChanged
	 * always have listeners to attach.
	 */
	final private ProfileListener headsetListener = new HeadsetProfileListener(this);	
    final private ProfileListener a2dpListener = new A2dpListener(this);	
}

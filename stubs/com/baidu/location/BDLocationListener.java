/*
 * Stand-in for the device-location SDK's listener (com.baidu.location), which no registry here
 * serves.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

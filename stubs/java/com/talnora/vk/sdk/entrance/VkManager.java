// Stand-in for the publisher's VK module: logs the set-up.
package com.talnora.vk.sdk.entrance;

import android.content.Context;
import android.util.Log;

public class VkManager {

    private static final VkManager INSTANCE = new VkManager();

    public static VkManager getInstance() {
        return INSTANCE;
    }

    public void vkInit(Context context) {
        Log.d("VkManager", "vkInit");
    }
}

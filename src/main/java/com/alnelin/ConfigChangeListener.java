/*
 * Config listener that keeps the ConfigCenter passed to its constructor in owner.
 */
package com.alnelin;

import com.taobao.orange.OrangeConfigListenerV1;

class ConfigChangeListener implements OrangeConfigListenerV1 {
    final ConfigCenter owner;

    ConfigChangeListener(ConfigCenter owner) {
        this.owner = owner;
    }


}

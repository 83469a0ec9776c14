// Stand-in for Alibaba's config SDK type com.taobao.orange.OrangeConfigListenerV1, which no
// registry serves: there is no config service to call it, so it asks for no methods.
package com.taobao.orange;

public interface OrangeConfigListenerV1 {
}

// Stand-in for Alibaba's network SDK class anetwork.channel.aidl.DefaultFinishEvent, which no
// registry serves: the app only names the type.
package anetwork.channel.aidl;

public class DefaultFinishEvent {
}

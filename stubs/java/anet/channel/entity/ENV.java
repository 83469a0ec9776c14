// Stand-in for Alibaba's network SDK type anet.channel.entity.ENV, which no registry serves: the
// server environment the app names.
package anet.channel.entity;

public enum ENV {
    ONLINE
}

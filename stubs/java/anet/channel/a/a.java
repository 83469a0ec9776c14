// Stand-in for Alibaba's network SDK class anet.channel.a.a (a data buffer, under the name the
// shipped SDK gives it), which no registry serves: the app only names the type.
package anet.channel.a;

public class a {
}

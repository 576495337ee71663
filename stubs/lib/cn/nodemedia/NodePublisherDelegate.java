// Stand-in for NodeMedia NodePublisherDelegate (not served): told of a NodePublisher's state changes by event code.
package cn.nodemedia;

public interface NodePublisherDelegate {
    void onEventCallback(NodePublisher publisher, int event, String msg);
}

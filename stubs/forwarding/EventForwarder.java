// Stand-in for a renamed media3 forwarding event listener (library internal): the owner it reports for.
package forwarding;

public class EventForwarder {
    public Object owner;
}

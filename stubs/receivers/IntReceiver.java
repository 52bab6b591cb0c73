// Stand-in for a renamed int receiver (library internal).
package receivers;

public interface IntReceiver {
    void receive(int value);
}

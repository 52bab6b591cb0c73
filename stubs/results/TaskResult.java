// Stand-in for a renamed task result type (library internal).
package results;

public class TaskResult {
}

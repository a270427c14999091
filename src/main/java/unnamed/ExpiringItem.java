/*
 * Holds a named item with a priority, a label and a millisecond deadline that decides whether it
 * is active.
 */
package unnamed;

public class ExpiringItem {
    public String name;
    public long deadline;
    public int priority;
    public String label;

    public ExpiringItem(String name){
        this.name = name;
    }

    public void setPriority(int priority){
        this.priority = priority;
    }
    public void clearDeadline() {
        this.deadline = 0L;
    }
    public void setDeadline(long deadline){
        this.deadline = deadline;
    }
    public void setLabel(String label){
        this.label = label;
    }
    /**
     * The deadline must be strictly later than now, so after clearDeadline the 0 deadline always
     * reads as inactive.
     */
    public boolean isActive(){
        return this.deadline > System.currentTimeMillis();
    }
}

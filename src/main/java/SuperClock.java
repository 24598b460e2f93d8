/**
 * Starts the program by building the clock window, which runs indefinitely.
 */
public class SuperClock {
    public static void main(String[] args)
    {
        new SCframe();
    }
}

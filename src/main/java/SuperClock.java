public class SuperClock {
    public static void main(String[] colObj)
    {
        new SCframe();
    }
}

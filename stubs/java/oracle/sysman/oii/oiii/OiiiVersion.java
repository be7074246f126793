package oracle.sysman.oii.oiii;

/** Stand-in for the installer host's dotted version, compared number by number. */
public class OiiiVersion implements Comparable<OiiiVersion>
{
    private final String[] numbers;

    public OiiiVersion(String version)
    {
        numbers = version.split("\\.");
    }

    /** Missing numbers count as 0, so 10.1 equals 10.1.0.0.0. */
    public int compareTo(OiiiVersion other)
    {
        for (int i = 0; i < Math.max(numbers.length, other.numbers.length); i++) {
            int diff = Integer.compare(number(i), other.number(i));
            if (diff != 0)
                return diff;
        }
        return 0;
    }

    private int number(int i)
    {
        return i < numbers.length ? Integer.parseInt(numbers[i]) : 0;
    }
}

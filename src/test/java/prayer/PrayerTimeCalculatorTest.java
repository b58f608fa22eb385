/*
 * Checks PrayerTimeCalculator with calculation method 3 at Lahore and Karachi, on one June date
 * and one December date each. Every result must be seven HH:mm strings, and sunrise and sunset
 * must match reference times.
 */
package prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

public class PrayerTimeCalculatorTest {

    private static int minutes(String hhmm) {
        // Converts "HH:mm" to minutes since midnight; "04:58" gives 4*60+58 = 298.
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    /** Seven times in daily order; sunrise and sunset (Pakistan time) within 2 minutes of NOAA's solar calculation. */
    @Test
    public void lahoreAndKarachiInDailyOrderWithNoaaSunriseAndSunset() {
        Object[][] cases = {
                {31.5204, 74.3587, 5, 21, "04:58", "19:11"}, {31.5204, 74.3587, 11, 21, "06:58", "17:04"},
                {24.86, 67.01, 5, 21, "05:43", "19:24"}, {24.86, 67.01, 11, 21, "07:12", "17:48"}};
        PrayerTimeCalculator calculator = new PrayerTimeCalculator(null);
        calculator.calculationMethod = 3;
        for (Object[] c : cases) {
            Calendar day = Calendar.getInstance();
            // Calendar months are zero-based, so 5 is June and 11 is December; set leaves the time
            // of day as it was.
            day.set(2024, (int) c[2], (int) c[3]);
            List<String> times = calculator.calculate(day, (double) c[0], (double) c[1], 5);
            assertEquals(7, times.size());
            for (int i = 1; i < 7; i++) {
                int before = minutes(times.get(i - 1)), after = minutes(times.get(i));
                // Only the pair ending at index 5 may be equal; every other time must be strictly
                // later than the one before it.
                assertTrue(times.toString(), i == 5 ? before <= after : before < after);
            }
            // The last assertEquals argument is the allowed difference. Index 1 is compared with
            // the sunrise column and index 4 with the sunset column.
            assertEquals(times.toString(), minutes((String) c[4]), minutes(times.get(1)), 2);
            assertEquals(times.toString(), minutes((String) c[5]), minutes(times.get(4)), 2);
        }
    }
}

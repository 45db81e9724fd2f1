package trial;

import java.util.Random;

public class Trialgame
{
	public static void main(String args[])
	{
		for (int i=0;i<=10;i++)
		{
			System.out.println(getRandom(4, 1));
		}
	}
	
	// Random value between the two bounds, whichever order they are given in
	public static int getRandom(int start, int end)
	{
		// The first argument is included and the second is not, so (4, 1) gives 4, 3 or 2. Equal
		// bounds throw, because nextInt(0) rejects zero.
		return start<end? new Random().nextInt(Math.abs(end-start)) + start : start-new Random().nextInt(Math.abs(end-start));
	}
}

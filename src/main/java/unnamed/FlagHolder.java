/*
 * Five static boolean flags, each true when the class loads, read and written through matching get
 * and set pairs. Every caller in the process shares the same values, and each setter overwrites
 * the value without checking it.
 */
package unnamed;

public class FlagHolder
{
	private static boolean flagA = true;
	private static boolean flagB = true;
	private static boolean flagC = true;
	private static boolean flagD = true;
	private static boolean flagE = true;
	
	public static void setFlagA(boolean newValue)
	{
		flagA = newValue;
	}
	
	public static boolean getFlagA()
	{
		return flagA;
	}
	
	public static void setFlagB(boolean newValue)
	{
		flagB = newValue;
	}
	
	public static boolean getFlagB()
	{
		return flagB;
	}
	
	public static void setFlagC(boolean newValue)
	{
		flagC = newValue;
	}
	
	public static boolean getFlagC()
	{
		return flagC;
	}
	
	public static void setFlagD(boolean newValue)
	{
		flagD = newValue;
	}
	
	public static boolean getFlagD()
	{
		return flagD;
	}
	
	public static void setFlagE(boolean newValue)
	{
		flagE = newValue;
	}
	
	public static boolean getFlagE()
	{
		return flagE;
	}
}

package unnamed;

public class FlagHolder
{
	private static boolean skip1 = true;
	private static boolean skip2 = true;
	private static boolean skip3 = true;
	private static boolean skip4 = true;
	private static boolean skip5 = true;
	
	public static void setFlagA(boolean newValue)
	{
		skip1 = newValue;
	}
	
	public static boolean getFlagA()
	{
		return skip1;
	}
	
	public static void setFlagB(boolean newValue)
	{
		skip2 = newValue;
	}
	
	public static boolean getFlagB()
	{
		return skip2;
	}
	
	public static void setFlagC(boolean newValue)
	{
		skip3 = newValue;
	}
	
	public static boolean getFlagC()
	{
		return skip3;
	}
	
	public static void setFlagD(boolean newValue)
	{
		skip4 = newValue;
	}
	
	public static boolean getFlagD()
	{
		return skip4;
	}
	
	public static void setFlagE(boolean newValue)
	{
		skip5 = newValue;
	}
	
	public static boolean getFlagE()
	{
		return skip5;
	}
}

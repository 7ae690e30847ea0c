/*
 * Defines named int codes for operations and, when the class loads, builds a name-to-code map of
 * them by reflection. The static block scans the class's declared fields and puts each static
 * final one into values under its exact, case-sensitive field name, so "Get" maps to 10 and
 * "Default" to -1. Callers read or replace that map through the static accessor pair.
 */
package klms.model.klmsenum;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class EnumOperation {

	/**
	 * Not final, so the reflective scan skips it; it must be declared above the static block so
	 * the map already exists when the block runs.
	 */
	private static HashMap<String, Integer> values = new HashMap<String, Integer>();

	public final static int Default = -1;

	public final static int Create = 0x00000001;

	public final static int CreateKeyPair = 0x00000002;

	public final static int Register = 0x00000003;

	public final static int ReKey = 0x00000004;

	public final static int DeriveKey = 0x00000005;

	public final static int Certify = 0x00000006;

	public final static int ReCertify = 0x00000007;

	public final static int Locate = 0x00000008;

	public final static int Check = 0x00000009;

	public final static int Get = 0x0000000A;

	public final static int GetAttributes = 0x0000000B;

	public final static int GetAttributeList = 0x0000000C;

	public final static int AddAttribute = 0x0000000D;

	public final static int ModifyAttribute = 0x0000000E;

	public final static int DeleteAttribute = 0x0000000F;

	public final static int ObtainLease = 0x00000010;

	public final static int GetUsageAllocation = 0x00000011;

	public final static int Activate = 0x00000012;

	public final static int Revoke = 0x00000013;

	public final static int Destroy = 0x00000014;

	public final static int Archive = 0x00000015;

	public final static int Recover = 0x00000016;

	public final static int Validate = 0x00000017;

	public final static int Query = 0x00000018;

	public final static int Cancel = 0x00000019;

	public final static int Poll = 0x0000001A;

	public final static int Notify = 0x0000001B;

	public final static int Put = 0x0000001C;

	public final static int ReKeypair = 0x0000001D;

	public final static int DiscoverVersions = 0x0000001E;

	public final static int Encrypt = 0x0000001F;

	public final static int Decrypt = 0x00000020;

	public final static int Sign = 0x00000021;

	public final static int Signature_Verify = 0x00000022;

	public final static int MAC = 0x00000023;

	public final static int MAC_Verify = 0x00000024;

	public final static int RNG_Retrieve = 0x00000025;

	public final static int RNG_Seed = 0x00000026;

	public final static int Hash = 0x00000027;

	public final static int Create_SplitKey = 0x00000028;

	public final static int Join_Split_Key = 0x00000029;

	/**
	 * Codes jump from 0x29 to 0x30, so no name maps to 0x2A through 0x2F.
	 */
	public final static int List_Keys = 0x00000030;

	public final static int List_Alias = 0x00000031;

	public final static int EnableKeyRotation = 0x00000032;

	public final static int DisableKeyRotation = 0x00000033;

	public final static int GetKeyRotationStatus = 0x00000034;

	public final static int AWSEncrypt = 0x00000035;

	public final static int AWSDecrypt = 0x00000036;

	public final static int GenerateKEK = 0x00000037;

	public final static int DecryptKEK = 0x00000038;

	public final static int RegisterKeyPair = 0x00000100;

	public final static int Wrap = 0x00000101;

	public final static int UnWrap = 0x00000102;

	public final static int Delete = 0x00000103;

	/**
	 * As an int this hex literal is Integer.MIN_VALUE, -2147483648, the only negative code besides
	 * Default.
	 */
	public final static int Extensions = 0x80000000;

	/**
	 * Returns the live map, so changes made by a caller alter every later lookup.
	 */
	public static HashMap<String, Integer> getValues() {
		return values;
	}

	/**
	 * Swaps in the given map wholesale; entries built by the static scan are not carried over.
	 */
	public static void setValues(HashMap<String, Integer> values) {
		EnumOperation.values = values;
	}

	// Collects every static final constant by name into the lookup map
	static {
		Field[] fields = EnumOperation.class.getDeclaredFields();
		for (Field f : fields) {
			if (Modifier.isStatic(f.getModifiers())) {
				if (Modifier.isFinal(f.getModifiers())) {

					try {
						// The receiver argument is ignored for static fields; a failed read is
						// printed and that name is left out of the map.
						values.put(f.getName(), f.getInt(EnumOperation.class));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}

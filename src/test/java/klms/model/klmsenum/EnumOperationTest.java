/*
 * Checks that EnumOperation.getValues maps operation names to integer codes. It samples Create
 * against its constant and Delete and Extensions against literals. The literal 0x80000000 is a
 * negative int, Integer.MIN_VALUE.
 */
package klms.model.klmsenum;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class EnumOperationTest {

    @Test
    public void valuesMapEveryOperationNameToItsCode() {
        Map<String, Integer> values = EnumOperation.getValues();
        assertEquals(Integer.valueOf(EnumOperation.Create), values.get("Create"));
        assertEquals(Integer.valueOf(0x00000103), values.get("Delete"));
        assertEquals(Integer.valueOf(0x80000000), values.get("Extensions"));
    }
}

/*
 * Carries a key name plus page size and number, with Lombok-generated accessors.
 */
package klms.request;

import lombok.Data;

@Data
public class ListHistoryKeysRequest {
    private String keyName;
    private int pageSize;
    private int pageNumber;
}

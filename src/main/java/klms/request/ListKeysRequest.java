/*
 * Filter and paging fields for a key-list query; Lombok generates accessors.
 */
package klms.request;

import lombok.Data;

@Data
public class ListKeysRequest {
    private String userName;
    private String keyName;
    private int keyApplicationType;
    private int pageNumber;
    private int pageSize;
}

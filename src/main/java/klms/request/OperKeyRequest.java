/*
 * Wraps a single key id, with its getter and setter generated by Lombok's @Data.
 */
package klms.request;

import lombok.Data;

@Data
public class OperKeyRequest {
    private String keyId;
}

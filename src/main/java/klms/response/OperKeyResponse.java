package klms.response;

import klms.model.objects.ManagedObj;
import lombok.Data;

/**
 * 密钥操作通用响应消息
 */
@Data
public class OperKeyResponse {
    //错误码
    private int status;

    //描述
    private String msg;

    //受管对象
    private ManagedObj managedObj;
}

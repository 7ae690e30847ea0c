package klms.response;

import klms.model.objects.ManagedObj;
import lombok.Data;

/**
 * 创建密钥响应消息
 */
@Data
public class CreateKeyResponse {
    //错误码
    private int status;

    //描述
    private String msg;

    //受管对象
    private ManagedObj managedObj;

}

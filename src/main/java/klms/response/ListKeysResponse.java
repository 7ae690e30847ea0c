package klms.response;

import java.util.List;

import klms.model.objects.ManagedObj;
import lombok.Data;

/**
 * 密钥列表响应消息
 */
@Data
public class ListKeysResponse {
    //错误码
    private int status;

    //描述
    private String msg;

    //受管对象列表
    private List<ManagedObj> managedObjs;

    //页码
    private int pageNum;

    //每页条数
    private int pageSize;

    //总条数
    private int totalCount;

    //总页数
    private int pages;
}

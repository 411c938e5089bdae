package weltato.framework.controller;

/**
 * 通过EventBusFactory.getBus()发送的事件
 */
public class Event {

    /**
     * 登录成功(登录或注册后发送, LoginActivity收到后进入主页)
     */
    public static class UserLogin {
    }

    /**
     * 派送信息已更新(InfoManager每次查询后发送, MainActivity收到后重新填充地图)
     */
    public static class ShowInfoUpdate {
    }
}

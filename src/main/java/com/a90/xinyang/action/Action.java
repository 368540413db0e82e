/*
 * Constants shared between screens: int codes that identify broadcasts and page actions, and
 * string keys for extras and receivers. All int codes are distinct, with gaps at 11, 15 and 17 to
 * 19, and each string key's value equals its field name.
 */
package com.a90.xinyang.action;

public class Action {
    public static final int canlet=0;//在账户设置页面 准备好付钱等待指派司机
    public static final int is_new_user=1;//是不是新用户 重置广播
    public static final int login=2;//登陆页面 和修改密码页面
    public static final int code_judge =3;//注册页面验证手机
    public static final int setPass=4;//设置密码  注册页面接收广播
    public static final int userinfo=5;//用来修改用户在首页重置信息广播
    public static final int order_moneny = 6;//积分跳转约车页面
    public static final int set_order=7;//积分页面点击
    public static final int add_moneny = 8;//添加积分而接收广播重置
    public static final int orderinfo=9;//refesh首页订单信息
    public static final int find_driver=10;//发现司机广播
    public static final int up_car = 12;//司机接客  首页接收广播

    public static final int orderPayPage = 13;//进入付钱页面
    public static final int order_over = 14;//订单结束

            public static final int divering=16;//进入司机去接乘客页面地图重置
    /**
     * This code has no note; 20 does not clash with any other code.
     */
    public static final int change_distense=20;

    public static final int yes_pay=100;  //已付钱广播 订单页面
    public static  final int assass=101;//进入评价
    public static final int assessOrder=103;//订单评价
    /**
     * 104 follows 103, while 102 is declared further down; a new code must avoid every value
     * already listed in both places.
     */
    public static final int restartlogin=104;

    public static final String id="id";
    public static final String moneny="moneny";
    public static final String driver_id="driver_id";
    public static final String url="url";
    public static final String age="age";
    public static final String type="type";
    public static final String head="head";
    public static final String name="name";
    public static final String status="status";
    public static final String distance="distance";
    public static final String travel_time="travel_time";
    public static final String sex="sex";

    /**
     * Declared among the string keys but an int code; 102 fills the gap between 101 and 103.
     */
    public static final int no_find_driver=102;//广播
    public static final String info_back="info_back";//界面回传数据
    public static final String inapp="inapp";//home_jump  是否为从收藏点或者返回
    public static final String noback="noback";//不清空回收点
    public static final String homeback="homeback";//home_back  回收点
    public static final String sex_id="sex_id";
    public static final String json_str="json_str";//json_str
    public static final String data="data";
    public static final String home_receiver="home_receiver";
    public static final String socket_receiver="socket_receiver";
    public static final String pay_success="pay_success"; //支付宝支付返回结果
    public static final String trip_back="trip_back";//trip_back 是否行程跳转
    public static final String yes_driver="yes_driver";//yes_driver  司机是否接单
}

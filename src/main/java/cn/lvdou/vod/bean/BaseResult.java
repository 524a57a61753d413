package cn.lvdou.vod.bean;

/**
 * A server answer carrying data of type T.
 */
public class BaseResult<T> {
}

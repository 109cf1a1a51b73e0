package common;

/**
 * 标识接口
 */
public interface Marker { }

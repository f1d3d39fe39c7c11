package com.dalsavel.reader.reader.model.reward;

//控制器接口类
public interface Controller {
    /**
     * Implementations are expected to stop ticking here and return progress to zero.
     */
    void reset(); //重置Controller

    void pause(); //Controller暂停运行

    void start(); //Controller运行

    void visible(); //Controller显示

    void invisible(); //Controller隐藏
}

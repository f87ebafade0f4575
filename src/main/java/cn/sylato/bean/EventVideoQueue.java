/*
 * Holds EventResult items first in, first out. addLast appends, removeHead takes the oldest or
 * returns null when empty, and removeAll empties the queue, all under the queue's lock. getCount
 * reads the size without that lock.
 */
package cn.sylato.bean;

import java.util.LinkedList;

public class EventVideoQueue {
    public volatile LinkedList<EventResult> listData = new LinkedList<>();
    private volatile  int mSize = 0;

    public synchronized void removeAll() {
        if(!listData.isEmpty()){
            listData.clear();
        }
    }

    public synchronized EventResult removeHead() {
        EventResult iMsg = null;
        int size = listData.size();
        try {
            if(size != 0 ) iMsg = listData.removeFirst();
        } catch (Exception e) {
            iMsg = null;
        }
        return iMsg;
    }

    public synchronized void addLast(EventResult msg) {
        listData.addLast(msg);
    }

    public int getCount() {
        if(listData != null){
            return listData.size();
        }
        return 0;
    }



}

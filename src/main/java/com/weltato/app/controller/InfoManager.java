/*
 * Polls the route/list endpoint and keeps the four parsed ShowInfo lists in public static fields,
 * waiting 15 seconds after each response before the next request. Each request's parser turns the
 * result object into a four-slot list. The observer copies those slots into the static fields,
 * clears isUpdating, arms a one-shot timer and posts Event.ShowInfoUpdate on the event bus. The
 * timer's completion calls getInfo again, so polling is a chain of request, then timer, then
 * request. isUpdating and the mDisposable timer handle are the shared state: getInfo refuses to
 * start while a request is in flight, and startTimer keeps at most one timer pending. init starts
 * the chain, syncQuery forces an immediate request, and onDestory breaks the chain.
 */
package com.weltato.app.controller;

import com.alibaba.fastjson.JSON;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.BaseParser;
import com.weltato.data.parser.ParseException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import weltato.framework.controller.Event;
import weltato.framework.controller.EventBusFactory;
import weltato.framework.http.DefaultHttpObserver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取显示信息
 */
public class InfoManager
{
    /**
     * Guards against overlapping requests; cleared on success, error and onDestory so polling never
     * stalls.
     */
    private volatile boolean isUpdating = false;
    /**
     * Latest lists, null until the first successful response and replaced together on each one; a
     * key that failed to parse leaves its field null, and after an error the previous lists stay
     * as they were.
     */
    public static ArrayList<ShowInfo> mReceiveCustomer;
    public static ArrayList<ShowInfo> mReceiveDingdong;
    public static ArrayList<ShowInfo> mSendCustomer;
    public static ArrayList<ShowInfo> mSendDingdong;
    
    /**
     * Delay in seconds between a finished request and the next one; startTimer reads it each time
     * it runs, so a change applies to the next timer.
     */
    int time = 15;
    /**
     * Handle of the pending one-shot timer, set in onSubscribe; disposing it cancels the next
     * automatic request.
     */
    private Disposable mDisposable;
    /**
     * Observer of the latest request, kept so onDestory can reach it; it is replaced on every
     * getInfo call that passes the guard.
     */
    private DefaultHttpObserver mRequest;
    
    //预警数量
    public static int mYuJingCount = 0;
    
    private InfoManager()
    {
    }
    
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final InfoManager ourInstance = new InfoManager();
    
    public static InfoManager getInstance() {
        return ourInstance;
    }
    
    /**
     * Starts polling; if a request is already in flight this does nothing, because getInfo returns
     * at its guard.
     */
    public void init()
    {
        getInfo();
    }
    
    public synchronized void syncQuery()
    {
        // While a request is in flight, only the pending timer is disposed here, not mRequest; the
        // flag is then cleared so getInfo gets past its guard and sends a new request at once.
        if (isUpdating)
        {
            if (mDisposable != null && !mDisposable.isDisposed())
            {
                mDisposable.dispose();
            }
            isUpdating = false;
            getInfo();
        }
        else
        {
            getInfo();
        }
    }
    
    /**
     * 请求
     */
    private synchronized void getInfo()
    {
        // Only onSuccess, onError, syncQuery and onDestory clear the flag, so a second call while
        // a request runs returns here without effect.
        if (isUpdating) return;
        isUpdating = true;
        HashMap params = new HashMap();
        // onSuccess reads its argument as the four-slot list this parser builds, and the observer
        // is stored in mRequest within the call itself.
        HttpClientApi.get("route/list", params, new BaseParser()
                {
                    @Override
                    public Object parseIType(JSONObject json)
                            throws JSONException
                    {
                        // Each of the four try blocks adds exactly one entry, either the parsed
                        // list or null, so the order stays receive_customer, receive_dingdong,
                        // send_dingdong, send_customer at indexes 0 to 3.
                        List list = new ArrayList();
                        // Reset to zero on every parse, before any key is read.
                        mYuJingCount = 0;
                        try
                        {
                            // A missing, empty or malformed key gives null or throws; the list is
                            // added only after the loop, so the catch's null is the slot's one entry.
                            List<ShowInfo> receiveCustomer = JSON.parseArray(json.getJSONObject("result").optString("receive_customer"), ShowInfo.class);
                            for (int i = 0; i < receiveCustomer.size(); i++)
                            {
                                // Type codes mark each item's source: 0 receive_customer, 1
                                // receive_dingdong, 2 send_dingdong, 3 send_customer.
                                receiveCustomer.get(i).setType(0);
                            }
                            list.add(receiveCustomer);
                        }
                        catch (Exception e)
                        {
                            list.add(null);
                        }
                        
                        try
                        {
                            List<ShowInfo> receiveDingdong = JSON.parseArray(json.getJSONObject("result").optString("receive_dingdong"), ShowInfo.class);
                            for (int i = 0; i < receiveDingdong.size(); i++)
                            {
                                receiveDingdong.get(i).setType(1);
                            }
                            list.add(receiveDingdong);
                        }
                        catch (Exception e)
                        {
                            list.add(null);
                        }
                        
                        try
                        {
                            List<ShowInfo> sendDingdong = JSON.parseArray(json.getJSONObject("result").optString("send_dingdong"), ShowInfo.class);
                            for (int i = 0; i < sendDingdong.size(); i++)
                            {
                                sendDingdong.get(i).setType(2);
                            }
                            list.add(sendDingdong);
                        }
                        catch (Exception e)
                        {
                            list.add(null);
                        }
                        
                        try
                        {
                            List<ShowInfo> sendCustomer = JSON.parseArray(json.getJSONObject("result").optString("send_customer"), ShowInfo.class);
                            for (int i = 0; i < sendCustomer.size(); i++)
                            {
                                sendCustomer.get(i).setType(3);
                            }
                            list.add(sendCustomer);
                        }
                        catch (Exception e)
                        {
                            list.add(null);
                        }
                        
                        return list;
                    }
                },
                mRequest = new DefaultHttpObserver()
                {
                    @Override
                    public void onSuccess(Object o)
                    {
                        // Slot 2 is send_dingdong and slot 3 is send_customer, so these
                        // assignments do not follow the field declaration order; a null slot gives
                        // a null field.
                        mReceiveCustomer = (ArrayList<ShowInfo>) ((ArrayList) o).get(0);
                        mReceiveDingdong = (ArrayList<ShowInfo>) ((ArrayList) o).get(1);
                        mSendDingdong = (ArrayList<ShowInfo>) ((ArrayList) o).get(2);
                        mSendCustomer = (ArrayList<ShowInfo>) ((ArrayList) o).get(3);
                        
                        // The flag must be clear when the timer fires, or that getInfo call
                        // returns at the guard and polling stops.
                        isUpdating = false;
                        startTimer();
                        // Listeners are told only after all four fields are replaced, so they read
                        // the new lists.
                        EventBusFactory.getBus().post(new Event.ShowInfoUpdate());
                    }
    
                    @Override
                    public void onError(ParseException e, boolean isLocalError)
                    {
                        // A failure still clears the flag, re-arms the timer and posts the update
                        // event, so polling continues and listeners refresh with the previous
                        // lists.
                        super.onError(e, isLocalError);
                        isUpdating = false;
                        startTimer();
                        EventBusFactory.getBus().post(new Event.ShowInfoUpdate());
                    }
                }, null);
    }
    
    /**
     * 定时器
     */
    public void startTimer()
    {
        // Any earlier pending timer is dropped first, so at most one automatic getInfo is
        // scheduled; with time at 15, a response at second 0 leads to the next request at about
        // second 15.
        if (mDisposable != null && !mDisposable.isDisposed())
        {
            mDisposable.dispose();
        }
        // Observable.timer emits once after the delay and then completes, by default on RxJava's
        // computation scheduler, so getInfo runs off the caller's thread.
        Observable.timer(time, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>()
                        {
                            @Override
                            public void onSubscribe(Disposable d)
                            {
                                // onSubscribe runs during subscribe, before the delay ends, so
                                // mDisposable holds this timer by the time startTimer returns.
                                mDisposable = d;
                            }
                            
                            // The single tick value is ignored; the next request is started from
                            // onComplete.
                            @Override
                            public void onNext(Long aLong)
                            {
                            
                            }
                            
                            @Override
                            public void onError(Throwable e)
                            {
                            
                            }
                            
                            @Override
                            public void onComplete()
                            {
                                // Completion after the delay sends the next request, which closes
                                // the polling loop.
                                getInfo();
                            }
                        }
                );
    }
    
    /**
     * Stops the pending timer and the request in flight, so nothing restarts polling; init starts
     * it again.
     */
    public synchronized void onDestory()
    {
        if (mDisposable != null && !mDisposable.isDisposed())
        {
            mDisposable.dispose();
        }
        // mRequest stays null until getInfo first runs, and its handle can also be null, so both
        // are checked.
        if (mRequest != null && mRequest.mDisposable != null)
        {
            mRequest.mDisposable.dispose();
        }
        isUpdating = false;
    }
}

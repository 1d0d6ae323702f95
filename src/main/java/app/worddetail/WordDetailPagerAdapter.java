/*
 * Keeps an ordered list of word entries and builds one WordDetailFragment per entry, passing the
 * entry's name and uuid as fragment arguments. The index lookups map between list positions and
 * entries. setEntBins replaces the entries in place. createFragments appends to the same fragments
 * list on every call, so the list grows by one fragment per entry each time it runs.
 */
package app.worddetail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.knowledge.KnowledgeCallback;

import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.newscanmodule.worddetail.view.fragment.WordDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class WordDetailPagerAdapter {
    public List<Fragment> fragments;
    public List<EntBinList.EntBin> entBins;
    public KnowledgeCallback controller;

    public WordDetailPagerAdapter(KnowledgeCallback controller) {
        entBins = new ArrayList<>();
        fragments = new ArrayList<>();
        this.controller = controller;
    }

    /**
     * 获取外部传进来需要显示的那条词条信息在adapter中所处的位置
     * @param attachEntBin 需要定位的词条信息
     * @return 返回该词条在列表中的位置，如果找不到返回0
     */
    public int indexOf(EntBinList.EntBin attachEntBin){
        if(attachEntBin != null){
            if(entBins.size() > 0){
                for (int i = 0; i < entBins.size(); i ++){
                    // Compares by entName with equals, so the first entry with an equal name wins.
                    // A null input, an empty list or no match all return 0, the same result as a
                    // match at the first position.
                    if(attachEntBin.entName.equals(entBins.get(i).entName)) return i;
                }
            }
        }
        return 0;
    }

    public EntBinList.EntBin getEntBin(int index){
        // With three entries, indexes 0 to 2 return an entry and 3 returns null.
        if(entBins.size() > 0 && index <= entBins.size() - 1)return entBins.get(index);
        return null;
    }

    /**
     * 获取要创建的fragment集合，这里就是统一的 WordDetailFragment fragment
     */
    public List<Fragment> createFragments() {
        // Fragments are built in list order, so fragment i matches entry i only if the fragments
        // list was empty before this call.
        for (EntBinList.EntBin entBin:entBins) {
            Fragment fragment = new WordDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("knowledge_name",entBin.entName);
            bundle.putString("knowledge_uid",entBin.entUuid);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    public List<EntBinList.EntBin> getEntBins(){
        return entBins;
    }

    public String getEntName(int index){
        if(entBins.size() > 0 && index <= entBins.size() - 1)return entBins.get(index).entName;
        return "";
    }

    /**
     * 判断是否为英文字母
     * @param text 输入字符串
     * @return 返回是否全部为英文字母
     */
    public boolean isAlphabetic(String text){
        if(!TextUtils.isEmpty(text)){
            // matches requires the whole string to be ASCII letters: "Cat" gives true, while
            // "cat1" and accented letters give false.
            return text.matches("[a-zA-Z]+");
        }else {
            return false;
        }
    }

    public void setController(KnowledgeCallback controller) {
        this.controller = controller;
    }

    public void setEntBins(ArrayList<EntBinList.EntBin> newEntBins) {
        // Clears and refills the same list object, so a list obtained earlier from getEntBins sees
        // the new entries. The fragments are not rebuilt here.
        entBins.clear();
        entBins.addAll(newEntBins);
    }
}

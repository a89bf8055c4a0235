/*
 * Parsed reply of the label request: the BaseApi success flag plus the list of label strings that
 * LabelsCallback reads.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;

import java.util.List;

class LabelsResponse extends BaseApi
{

    private List<String> labels;

    LabelsResponse()
    {
    }

    public List<String> getLabels()
    {
        return labels;
    }

    public void setLabels(List<String> list)
    {
        labels = list;
    }
}

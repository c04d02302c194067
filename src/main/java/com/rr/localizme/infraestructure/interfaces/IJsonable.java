package com.rr.localizme.infraestructure.interfaces;

import com.google.gson.JsonElement;

/**
 * Implemented by models that can serialize themselves with Gson, either as text or as a tree
 * element.
 */
public interface IJsonable {
    /**
     * Method to return the model as a Json string
     * @return
     */
    public String toJson();

    /**
     * Method to return json element
     * @return
     */
    public JsonElement toJsonElement();

}

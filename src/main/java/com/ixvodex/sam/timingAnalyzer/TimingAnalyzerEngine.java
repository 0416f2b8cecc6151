/*
 * Reads timing measurements from the remote instrument held in SignalAnalysisModule.ri into a
 * report Result, and reads or loads the instrument's format settings. retrieveDataFromInstrument
 * sends one query per field in a fixed order, switching every query to its "tmax:" form in max
 * mode. It gives up with null on the first error response, so callers get either a fully filled
 * Result or nothing. Each format helper sends one command; the getters return the raw response
 * text, or null on error.
 */
package com.ixvodex.sam.timingAnalyzer;

import com.ixvodex.sam.SignalAnalysisModule;
import com.ixvodex.sam.reporting.TimingAnalysisReport.Result;
import com.ixvodex.std.InstrumentResponse;
import com.ixvodex.std.RemoteInstrument;

import java.text.DecimalFormat;

  public class TimingAnalyzerEngine {
   /**
    * Fills a Result field by field from fourteen queries, plus a leading tmau in max mode. Each
    * setter receives the response text unchanged except PRAT, which is reformatted. Returns null
    * as soon as any command reports an error, and the partly filled Result is dropped.
    */
   public static Result retrieveDataFromInstrument(boolean realTimeMaxMode) {
      RemoteInstrument ri = SignalAnalysisModule.ri;
      Result resultObj = new Result();
      
      InstrumentResponse response = null;
      
      //In max mode a tmau is issued before the values are queried
      if(realTimeMaxMode) {
         // Only a tmau failure prints the instrument's message before returning null; the query
         // failures below return null silently.
         response = ri.sendCmd("tmau");
         
         if(response.isError()) {
            SignalAnalysisModule.sam.println(response.getResponse());
            return null;
         }
      }
 
      //Get the HTOT
      response = ri.sendCmd(realTimeMaxMode?"tmax:htot?":"htot?");
      if( response.isError() ) return null;
      resultObj.setHtot(response.getResponse());
      
      //Get HRES
      response = ri.sendCmd(realTimeMaxMode?"tmax:hres?":"hres?");
      if( response.isError() ) return null;
      resultObj.setHres(response.getResponse());
      
      //Get HSPD
      response = ri.sendCmd(realTimeMaxMode?"tmax:hspd?":"hspd?");
      if( response.isError() ) return null;
      resultObj.setHspd(response.getResponse());      
      
      //Get HSPW
      response = ri.sendCmd(realTimeMaxMode?"tmax:hspw?":"hspw?");
      if( response.isError() ) return null;
      resultObj.setHspw(response.getResponse());        
      
      //Get HSPP
      response = ri.sendCmd(realTimeMaxMode?"tmax:hspp?":"hspp?");
      if( response.isError() ) return null;
      resultObj.setHspp(response.getResponse());        
      
      //Get HVPD
      response = ri.sendCmd(realTimeMaxMode?"tmax:hvpd?":"hvpd?");
      if( response.isError() ) return null;
      resultObj.setHvpd(response.getResponse());
      
      //Get VTOT
      response = ri.sendCmd(realTimeMaxMode?"tmax:vtot?":"vtot?");
      if( response.isError() ) return null;
      resultObj.setVtot(response.getResponse());        
      
      //Get VRES
      response = ri.sendCmd(realTimeMaxMode?"tmax:vres?":"vres?");
      if( response.isError() ) return null;
      resultObj.setVres(response.getResponse());        
      
      //Get VSPD
      response = ri.sendCmd(realTimeMaxMode?"tmax:vspd?":"vspd?");
      if( response.isError() ) return null;
      resultObj.setVspd(response.getResponse());        
      
      //Get VSPW
      response = ri.sendCmd(realTimeMaxMode?"tmax:vspw?":"vspw?");
      if( response.isError() ) return null;
      resultObj.setVspw(response.getResponse());        
      
      //Get VSPP
      response = ri.sendCmd(realTimeMaxMode?"tmax:vspp?":"vspp?");
      if( response.isError() ) return null;
      resultObj.setVspp(response.getResponse());        
      
      //Get SCAN
      response = ri.sendCmd(realTimeMaxMode?"tmax:scan?":"scan?");
      if( response.isError() ) return null;
      resultObj.setScan(response.getResponse());        
      
      //Get HRAT
      response = ri.sendCmd(realTimeMaxMode ? "tmax:hrat?" : "hrat?");
      if (response.isError()) {
        return null;
      }
      resultObj.setHrat(response.getResponse());
      
      //Get PRAT
      response = ri.sendCmd(realTimeMaxMode ? "tmax:prat?" : "prat?");
      if (response.isError()) {
        return null;
      }
      DecimalFormat ratFormat = new DecimalFormat("##.000");
      // The "##.000" pattern always gives three decimals and drops a leading zero: 59.94 becomes
      // "59.940" and 0.5 becomes ".500". A response that is not a number makes parseDouble throw
      // NumberFormatException out of this method.
      resultObj.setPrat(ratFormat.format(Double.parseDouble(response.getResponse())));
      
      return resultObj;
   }
   
   public static String getCurrentFormatName() {
     return getQueryResponse("fmtl?");
   }
   
   public static void restorePreviousFormat(String oldFormat) {
      RemoteInstrument ri = SignalAnalysisModule.ri;
      // The response is not inspected, so this method reports nothing back to the caller.
      ri.sendCmd("fmtl " + oldFormat);
   }
   
   public static String getClosestFormatName() {
     return getQueryResponse("tmax:ffmt?");
   }
   
   public static boolean setClosestFormat(String formatName) {
     RemoteInstrument ri = SignalAnalysisModule.ri;
     // For formatName "ABC" this sends "fmtl /tffs0/Library/Formats/ABC.xml"; returns true unless
     // the instrument flags an error.
     InstrumentResponse response = ri.sendCmd("fmtl /tffs0/Library/Formats/" + formatName + ".xml");
     return !response.isError();
   }
   
   public static String getClosestFormatDvic() {
     return getQueryResponse("dvic?");
   }
   
   /**
    * Shared by the three query getters: sends the query once and returns its text, or null when
    * the instrument flags an error.
    */
   private static String getQueryResponse(String query) {
     InstrumentResponse response = SignalAnalysisModule.ri.sendCmd(query);
     if (response.isError()) {
       return null;
     } else {
       return response.getResponse();
     }
   }
}

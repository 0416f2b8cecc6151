/*
 * Queries a remote instrument for the timing parameters of each name in a fixed list and writes
 * the answers to formats.xml, with one format element per name. main opens a socket connection and
 * wraps it in a RemoteInstrument that uses a FormatTest instance as its console. For each name it
 * sends two setup commands and then seventeen queries, and writes each trimmed reply as an element
 * named after its query. Console messages go to standard output, and getErrorString turns
 * instrument error codes into text. The XML is flushed after every format, so a run stopped by an
 * exception still leaves the finished records in the file.
 */
package com.ixvodex.sam.Formats;

import com.ixvodex.std.IQDConsole;
import com.ixvodex.std.InstrumentException;
import com.ixvodex.std.InstrumentResponse;
import com.ixvodex.std.RemoteInstrument;
import com.ixvodex.std.SocketConnection;

import java.io.IOException;
import java.io.PrintWriter;

import javax.xml.bind.JAXBException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

/**
 * Implements the two console callbacks, println and getErrorString, so that an instance can be
 * handed to RemoteInstrument; main creates one only for that purpose.
 */
public class FormatTest implements IQDConsole {
	public String[] formats={"APP0560","APP0560B","CGA_m14","EGA_m2","AT&T_EVC",
							"DMT0685F","IBM_3179","IBM_3164","AT&T_SVC","AT&T_IVC",
							"NEC0656D","DMT0685D","IBM0660D","SMT0660D","CVR0660","CVT0650","CVT0660","DMT0675","CVT0675","CVT0685","IBM0660","DMT0685","DMT0672","480p#","480p#KA",
							"TEST25","CEA0659","SMT0660","DMT0659","DMT0660","IBM0675","APP0667","APP0667_","APP0675O",
							"240p2x_1","240p2xL1","240p2xS1","240p2x_2","240p2xL2","240p2xS2","240p2x_3","240p2xL3","240p2xS3","240p2x_4","240p2xL4","240p2xS4","288p2x_1",
							"288p2xL1","288p2xS1","288p2x_2","288p2xL2","288p2xS2","288p2x_3","288p2xL3","288p2xS3","HGCgraph","HGC_text",
							"MDA_m7","IBM0770U","DMT0785H","IBM0770H","XGA2","SMT0760H",
							"480p59","480p59LH","480p59SH","480p60","480p60LH","480p60SH","480p119","480p119L","480p119S","480p120","480p120L","480p120S",
							"480p239","480p239L","480p239S","480p240","480p240L","480p240S","SMT0760V","576p50","576p50LH","576p50SH","576p100","576p100L","576p100S",
							"576p200","576p200L","576p200S",
							"CVR0760","CVT0750D","CVT0760D","CVT0775D","CVT0785D","576p#",
							"CVR0860","CVT0850","CVT0860","DMT0856","DMT0875","DMT0860","CVT0875","DMT0885","CVT0885","DMT0872",
							"APP0875","CVR0860H","CVT0850H","CVT0860H","CVT0875H","CVT0885H",
							"480pWH","576pWH","576pWL","576pWH_","576pWL_",
							"CVR0960D","CVT0950D","CVT0960D","CVT0975D","CVT0985D",
							"CVR1060","CVT1050","HWP1060","CVT1060","DMT1075","LD8Du75",
							"TEST81","HWP1075_","APP1075","IBM1070","CVT1075","SUN1077","SNY1072","DMT1070",
							"HWP1070","DMT1060","LD6Du60","IBM1076","DMT1085","CVT1085","APP1059","HWP1075","IBM1060Q","SUN1061Q",
							"CVR1060H","CVT1050H","CVT1060H","CVT1075H","CVT1085H",
							"CVR1160D","CVT1150D","CVT1160D","CVT1175D","CVT1185D","DMT1175","DMT1185","DMT1170","APP1175","SUN1166X","SUN1166_","SUN1176X","SUN1176_","ICS1160","ICS1176",
							"Md2","DOM1266O",
							"CVR1260D","CVT1250D","CVT1260D","CVT1275D","CVT1285D",
							"CVR1260H","CVT1250H","CVT1260H","720p59","720p60","720p119","720p120","720p50","720p100","CVT1275H","CVT1285H",
							"CVR1260E","CVT1250E","CVT1260E","CVT1275E","CVT1285E",
							"CVR1260","CVT1250","CVT1260","DMT1275A","DMT1260A","CVT1275","CVT1285","DMT1285A",
							"CVR1260G","IBM1267_","IBM1267G","HWP1260G","IBM1260G","CVT1250G","CVT1260G",
							"SNY1274G","MATROX","VSC1260G","SUN1276G","DMT1260G","DMT1275G","HWP1275G","SNY1276G","CVT1275G",
							"DMT1285G","SUN1267G","SUN1267_","CVT1285G","HWP1272G",
							"CVR1360H","CVT1350H","CVT1360H","CVT1375H","CVT1385H",
							"CVR1460","CVT1450","CVT1460","CVT1475","CVT1485","480p2x59","480p2xL1","480p2xS1","480p2x60","480p2xL2","480p2xS2","576p2x50","576p2xLH","576p2xSH",
							"VSC1460",
							"CVR1560D","CVT1550D","CVT1560D","CVT1575D","CVT1585D","DOM1570O",
							"CVR1660","CVT1650","CVT1660","Md2SBX","DMT1660","TEST165","DMT1665","DMT1670","DMT1675","DMT1680","DMT1685","CVT1675","CVT1685",
							"SUN1667G","ICS1660","ICS1676",
							"CVR1660D","CVT1650D","CVT1660D","CVT1675D","CVT1685D","VSC1660V",
							"CVR1760H","CVT1750H","CVT1760H","CVT1775H","CVT1785H","DOM1770X",
							"CVR1760D","CVT1750D","CVT1760D","CVT1775D","CVT1785D","DOM1763O","DOM1769O","Md4SBX","DOM1762O",
							"DMT1760","DMT1775",
							"DMT1860","DMT1875",
							"CVR1860H","CVT1850H","CVT1860H","CVT1875H","CVT1885H","VSC1875V","VSC1885V",
							"CVR1960H","CVT1950H","VSC1960H","CVT1960H","1080p29","1080p30","1080p59","1080p60","1080p25","1080p50","1080p23","1080p24",
							"VSC1975H","CVT1975H","VSC1985H","CVT1985H","108Op50",
							"CVR1960D","CVT1950D","CVT1960D","VSC1975D","CVT1975D","VSC1985D","CVT1985D","VSC1975V","VSC1985V",
							"CVR1960","CVT1950","CVT1960","DMT1960","DMT1975","CVT1975","CVT1985","TEST150","DOM2076A",
							"CVR2060","CVT2050","VSC2060","tst300p","TEST330","CVT2060","DMT2060","BAR2080","DMT2075","CVT2075","CVT2085","DOM2060Q",
							"SNY2060Q","DOM2060_","BAR2060Q","DOM2065X","DatRay5","Md5SBX","DOM2071X","Md5SBV",
							"DOM2076X",
							"CVR2160H","CVT2150H","CVT2160H","CVT2175H","CVT2185H",
							"CVR2360D","CVT2350D","CVT2360D","CVT2375D","CVT2385D",
							"DOM2365",
							"CVR2460D","CVT2450D","CVT2460D","CVT2475D","CVT2485D",
							"DatRay6",
							"CVR2560H","CVT2550H","CVT2560H","CVT2575H","CVT2585H",
							"CVR2560E","CVR2560","CVT2550","CVT2560","CVT2575","CVT2585",
							"DOM2571G","DOM2569G","BAR2560G",
							"CVR2760H","CVT2750H","CVT2760H","CVT2775H","CVT2785H",
							"tst360p","tst400p","DatRay7",
							"240p4x_1","240p4xL1","240p4xS1","240p4x_2","240p4xL2","240p4xS2","240p4x_3","240p4xL3","240p4xS3","240p4x_4","240p4xL4","240p4xS4",
							"288p4x_1","288p4xL1","288p4xS1","288p4x_2","288p4xL2","288p4xS2","288p4x_3","288p4xL3","288p4xS3",
							"480p4x59","480p4xL1","480p4xS1","480p4x60","480p4xL2","480p4xS2","576p4x50","576p4xLH","576p4xSH",
							"CVR3060D","CVT3050D","CVT3060D","CVT3075D","CVT3085D",
							"CVR3260","CVT3250","CVT3260","CVT3275","CVT3285",
							"DatRay8",
							"CVR3460H","CVT3450H","CVT3460H","CVT3475H","CVT3485H",
							"CVR3860D","CVT3850D","CVT3860D","CVT3875D","CVT3885D",
							"CVR3860","CVT3850","CVT3860","CVT3875","CVT3885","RAMP160",
							"CVR4260H","CVT4250H","CVT4260H","CVT4275H","CVT4285H",
							"CVR4660D","CVT4650D","CVT4660D","CVT4675D","CVT4685D",
							"CVR5160H","CVT5150H","CVT5160H","CVT5175H","CVT5185H",
							"APP0629K","EIA0629K","APP0629","LMC_1","LMC_2","LMC_3","LMC_4",
							"480i#","480i#KA","EIA0629","ITU0725K",
							"480i","480iLH","480iSH","480i2x29","480i2xL1","480i2xS1","480i2x30","480i2xL2","480i2xS2","480i2xL3","480i2xS3","480i2x59","480i2x60","480i2xL4","480i2xS4","480i2x_1","480i2xL5","480i2xS5","480i2x_2","480i2xL6","480i2xS6",
							"487i",
							"576i","576iLH","576iSH","576i2x25","576i2xLH","576i2xSH","576i50","576i2x50",
							"576i2xL1","576i2xS1","576i2x_1","576i2xL2","576i2xS2","MAVERIK","HOBO",
							"EIA0729","EIA0729X","ITU0725",
							"576i#","576i#KA",
							"ITU0925X",
							"480iWH","576iWH","576i50WL","576i50WH","576i50_L","576i50_H",
							"1152iLA","1152iLA_","DMT1043","IBM1043","IBM1043_","NEC1140B","STANAGA","STANAGC","DMT1243G","1152iSH","1152iSH_","IBM1352","STANAGB","DMT1648",
							"1035i29","1035i30","1080i29","1080i30","1080i59","1080i60","1080i25","1080i50","1080s23","1080s24","108Oi25_","108Oi25",
							"1152iLH","1152iLH_",
							"tst300i","TEST250","tst360i","tst400i",
							"480i4x29","480i4xL1","480i4xS1","480i4x30","480i4xL2","480i4xS2","576i4x25","576i4xLH","576i4xSH"
							};

	/**
	 * The list that main walks, in this order, so the position of a name sets both its place in
	 * formats.xml and the counter printed beside it. Each entry goes to the instrument exactly as
	 * written, after "fmtl ". It is trimmed only where it is written into the name element.
	 */
	public static String[] tolerableHDMIformats={
												"DMT0685F","DMT0685D","IBM0660D","SMT0660D","DMT0675","CVT0675","CVT0685","IBM0660","DMT0685","DMT0672","480p#","480p#KA",
												"TEST25","CEA0659","SMT0660","DMT0659","DMT0660","IBM0675","APP0667","APP0667_","APP0675O",
												"240p2x_1","240p2xL1","240p2xS1","240p2x_2","240p2xL2","240p2xS2","240p2x_3","240p2xL3","240p2xS3","240p2x_4","240p2xL4","240p2xS4","288p2x_1",
												"288p2xL1","288p2xS1","288p2x_2","288p2xL2","288p2xS2","288p2x_3","288p2xL3","288p2xS3",
												"IBM0770U","DMT0785H","IBM0770H","XGA2","SMT0760H",
												"480p59","480p59LH","480p59SH","480p60","480p60LH","480p60SH","480p119","480p119L","480p119S","480p120","480p120L","480p120S",
												"480p239","480p239L","480p239S","480p240","480p240L","480p240S","SMT0760V","576p50","576p50LH","576p50SH","576p100","576p100L","576p100S",
												"576p200","576p200L","576p200S",
												"CVR0760","CVT0760D","CVT0775D","CVT0785D","576p#",
												"CVR0860","CVT0850","CVT0860","DMT0856","DMT0875","DMT0860","CVT0875","DMT0885","CVT0885","DMT0872",
												"APP0875","CVR0860H","CVT0850H","CVT0860H","CVT0875H","CVT0885H",
												"480pWH","576pWH","576pWL","576pWH_","576pWL_",
												"CVR0960D","CVT0950D","CVT0960D","CVT0975D","CVT0985D",
												"CVR1060","CVT1050","HWP1060","CVT1060","DMT1075",
												"TEST81","HWP1075_","APP1075","IBM1070","CVT1075","SUN1077","SNY1072","DMT1070",
												"HWP1070","DMT1060","IBM1076","DMT1085","CVT1085","APP1059","HWP1075","IBM1060Q","SUN1061Q",
												"CVR1060H","CVT1050H","CVT1060H","CVT1075H","CVT1085H",
												"CVR1160D","CVT1150D","CVT1160D","CVT1175D","CVT1185D","DMT1175","DMT1185","DMT1170","APP1175","SUN1166X","SUN1166_","SUN1176X","SUN1176_","ICS1160","ICS1176",
												"CVR1260D","CVT1250D","CVT1260D","CVT1275D","CVT1285D",
												"CVR1260H","CVT1250H","CVT1260H","720p59","720p60","720p119","720p120","720p50","720p100","CVT1275H","CVT1285H",
												"CVR1260E","CVT1250E","CVT1260E","CVT1275E","CVT1285E",
												"CVR1260","CVT1250","CVT1260","DMT1275A","DMT1260A","CVT1275","CVT1285","DMT1285A",
												"CVR1260G","IBM1267_","IBM1267G","HWP1260G","IBM1260G","CVT1250G","CVT1260G",
												"SNY1274G","MATROX","VSC1260G","SUN1276G","DMT1260G","DMT1275G","HWP1275G","SNY1276G","CVT1275G",
												"DMT1285G","SUN1267G","SUN1267_","CVT1285G","HWP1272G",
												"CVR1360H","CVT1350H","CVT1360H","CVT1375H","CVT1385H",
												"CVR1460","CVT1450","CVT1460","CVT1475","480p2x59","480p2xL1","480p2xS1","480p2x60","480p2xL2","480p2xS2","576p2x50","576p2xLH","576p2xSH",
												"VSC1460",
												"CVR1560D","CVT1550D","CVT1560D","CVT1575D",
												"CVR1660","CVT1650","CVT1660","DMT1660","TEST165",
												"CVR1660D","CVT1650D","CVT1660D","VSC1660V",
												"CVR1760H","CVT1750H","CVT1760H",
												"CVR1760D","CVT1750D","CVT1760D",
												"CVR1860H","CVT1850H","CVT1860H",
												"CVR1960H","CVT1950H","1080p29","1080p30","1080p59","1080p60","1080p25","1080p50","1080p23","1080p24",
												"108Op50",
												"CVR1960D","CVT1950D","TEST150",
												"240p4x_1","240p4xL1","240p4xS1","240p4x_2","240p4xL2","240p4xS2","240p4x_3","240p4xL3","240p4xS3","240p4x_4","240p4xL4","240p4xS4",
												"288p4x_1","288p4xL1","288p4xS1","288p4x_2","288p4xL2","288p4xS2","288p4x_3","288p4xL3","288p4xS3",
												"480p4x59","480p4xL1","480p4xS1","480p4x60","480p4xL2","480p4xS2","576p4x50","576p4xLH","576p4xSH",
												"RAMP160",
												"480i2x29","480i2xL1","480i2xS1","480i2x30","480i2xL2","480i2xS2","480i2xL3","480i2xS3","480i2x59","480i2x60","480i2xL4","480i2xS4","480i2x_1","480i2xL5","480i2xS5","480i2x_2","480i2xL6","480i2xS6",
												"576i2x25","576i2xLH","576i2xSH",
												"576i50","576i2x50",
												"576i2xL1","576i2xS1","576i2x_1","576i2xL2","576i2xS2",
												"576i50WL","576i50WH","576i50_L","576i50_H",
												"1152iLA","1152iLA_","DMT1043","NEC1140B","STANAGA","DMT1243G","1152iSH","1152iSH_","IBM1352","STANAGB","DMT1648",
												"1035i29","1035i30","1080i29","1080i30","1080i59","1080i60","1080i25","1080i50","1080s23","1080s24","108Oi25_","108Oi25",
												"1152iLH","1152iLH_",
												"480i4x29","480i4xL1","480i4xS1","480i4x30","480i4xL2","480i4xS2","576i4x25","576i4xLH","576i4xSH",
												};

	/**
	 * Console output from the instrument layer is printed unchanged to standard output, one line
	 * per message, interleaved with main's own progress lines.
	 */
	public void println(String message)
	{
		 System.out.println(message);
	}

	/**
	 * Every checked exception is declared rather than caught, so any failure in connecting,
	 * sending a command or writing the file ends the run. The output file then keeps whatever had
	 * already been flushed.
	 */
	public static void main(String[] args) throws InstrumentException, JAXBException, IOException, TransformerFactoryConfigurationError, TransformerException {
		// The instance serves only as the console for RemoteInstrument; main reads static data and
		// never touches the instance fields.
		FormatTest ft=new FormatTest();
		// Instrument host from the system property generatorIP, 192.168.254.216 when it is not set.
		SocketConnection connection = new SocketConnection(System.getProperty("generatorIP", "192.168.254.216"));
		// The console must exist before the instrument is built, because it is passed in here
		// together with the connection.
		RemoteInstrument myDevice = new RemoteInstrument(connection, ft);
		// PrintWriter with a file name creates formats.xml in the working directory, or truncates
		// it if it already exists, and writes in the platform default charset. The file is opened
		// before connect, so a failed connection still leaves an empty file behind.
		PrintWriter pw=new PrintWriter("formats.xml");
		// connect must come before the first sendCmd; every command below goes over this one
		// connection.
		myDevice.connect();
		// Each name is sent with "?" appended and is also used as the XML tag for its reply, so
		// this order fixes the element order inside every format. These seventeen names match the
		// seventeen numeric fields of FormatType.
		String[] commands={"dvic","prat","htot","hres","hspd","hspw","hspp","hvpd","vtot","vres","vspd","vspw","vspp","scan","hrat","frat","ncpp"};
		InstrumentResponse response;
		// The root start tag is flushed at once, so the file is well formed up to the last
		// completed format even if the loop fails.
		pw.println("<formats>");pw.flush();
		for (int i=0; i<tolerableHDMIformats.length; i++) {
			// Both setup commands run before any query, so the queries below all follow the setup
			// for this entry. Their responses are not read.
			myDevice.sendCmd("fmtl " + tolerableHDMIformats[i]);
			myDevice.sendCmd("fmtu");
			pw.println("   <format>");
			pw.println("      <name>"+tolerableHDMIformats[i].trim()+"</name>");
			// Concatenation runs left to right, so i+1 is added as numbers before it becomes text.
			// For i=0 and the first entry this prints "1 name: DMT0685F", a count that starts at 1
			// rather than an index.
			System.out.println(i+1+" name: "+tolerableHDMIformats[i]);

			// query each timing parameter of the loaded format
			for(int j=0;j<commands.length;j++)
			{
				// For commands[j]="htot" this sends "htot?" and writes the trimmed reply as
				// "<htot>…</htot>". Surrounding whitespace is stripped, but the text is otherwise
				// written as received.
				response = myDevice.sendCmd(commands[j] + "?");
				pw.println("      <"+commands[j]+">"+response.getResponse().trim()+"</"+commands[j]+">");
			}
			pw.println("   </format>");
			// Flushing after each closing tag keeps every finished format on disk, even if a later
			// command throws.
			pw.flush();
		}
		// This line is reached only if every command for every entry succeeded. An exception
		// leaves the file without its closing root tag.
		pw.println("</formats>");pw.flush();
		pw.close();
	}
	/**
	 * Maps an instrument error code, passed as a string, to readable text by exact string match.
	 * For example, "2080" gives "HRAT Too Low", "-1" gives "No Error", and an unlisted code such
	 * as "17" gives "Uncoded Error Code 17". A null code throws NullPointerException at the first
	 * equals call.
	 */
	public String getErrorString(String code){
		if (code.equals("6")){
			return "Invalid File";
		}else if (code.equals("2074")){
			return "PELD Not Allowed";
		}else if (code.equals("2059")){
			return "Invalid Mode";
		}else if (code.equals("2079")){
			return "Number of Links Not Supported";
		}else if (code.equals("2080")){
			return "HRAT Too Low";
		}else if (code.equals("-1")){
			return "No Error";
		}else{
			return "Uncoded Error Code " + code;
		}
	}
}

// Checks of the custom report's criteria (customReport.jsp) before "Generate Report".

// True for a dotted IP address such as 10.0.0.1.
function isIPAddress(value)
{
	var parts = value.split(".");
	for(var i = 0; i < parts.length; i++)
	{
		if(!/^\d{1,3}$/.test(parts[i]) || parts[i] > 255)
		{
			return false;
		}
	}
	return parts.length == 4;
}

// True when the field holds an IP address; else alerts, naming what is missing or wrong.
function checkAddress(field, name, criterion)
{
	var message = field.value == "" ? "Please enter the " + name + " of Criteria" + criterion
		: isIPAddress(field.value) ? "" : field.value + " is not a valid IP address";
	if(message != "")
	{
		alert(message);
		field.focus();
		return false;
	}
	return true;
}

// Checks each criterion that is filled in as the server code reads it: an address that is all
// digits and dots must be an IP address (else it is a host name), a network needs its mask, a set
// of nodes its mask, start and end IP. Then checks the period and sets clickedGo, which runs the report.
function validate()
{
	var form = document.custReport;
	for(var i = 1; i <= 3; i++)
	{
		var type = form["sel" + i].value;
		var first = form["val" + i];
		var second = form["val" + i + i];
		var third = form["val" + i + i + i];
		if(type.match(/Addr$/) && /^[0-9.]+$/.test(first.value) && !checkAddress(first, "address", i))
		{
			return false;
		}
		if(type.match(/EntNet$/) && first.value != "" && !(checkAddress(first, "Network", i) && checkAddress(second, "Net Mask", i)))
		{
			return false;
		}
		if(type.match(/SetNodes$/) && (second.value != "" || third.value != "")
			&& !(checkAddress(first, "Net Mask", i) && checkAddress(second, "Start IP", i) && checkAddress(third, "End IP", i)))
		{
			return false;
		}
	}
	return validateDateValues("custReport");
}

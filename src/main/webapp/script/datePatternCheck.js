// Checks of the report pages' custom period: the From and To fields, as yyyy-MM-dd HH:mm.

// The date of value, a yyyy-MM-dd HH:mm time; false, after an alert naming label, when it is not one.
function getDate(field, value, label)
{
	var m = /^(\d{4})-(\d{2})-(\d{2}) (\d{2}):(\d{2})$/.exec(value);
	var date = m ? new Date(m[1], m[2] - 1, m[3], m[4], m[5]) : null;
	if(date == null || date.getMonth() != m[2] - 1 || date.getDate() != m[3] || m[4] > 23 || m[5] > 59)
	{
		alert("Please enter the " + label + " in the format yyyy-MM-dd HH:mm");
		field.focus();
		return false;
	}
	return date;
}

// Checks the From and To fields of the form named page; when they hold a period, marks it as the
// custom period (clickedGo) that the page's server code reads and lets the form be submitted.
function validateDateValues(page)
{
	var form = document.forms[page];
	if(form.startingTime.value == '')
	{
		alert("Please enter the From Time");
		form.startingTime.focus();
		return false;
	}
	if(form.endingTime.value == '')
	{
		alert("Please enter the To Time");
		form.endingTime.focus();
		return false;
	}
	var from = getDate(form.startingTime, form.startingTime.value, 'From Time');
	var to = from == false ? false : getDate(form.endingTime, form.endingTime.value, 'To Time');
	if(to == false)
	{
		return false;
	}
	if(to - from < 0)
	{
		alert("From time should be less than the to time");
		form.startingTime.focus();
		return false;
	}
	form.clickedGo.value = "true";
	return true;
}
